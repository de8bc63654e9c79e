/*
 * Spring Data JPA CRUD and paging access to SearchKeyWords entities, keyed by their String id.
 */
package goods.model.repository.search;

import goods.model.search.SearchKeyWords;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SearchKeyWordsRepo extends JpaRepository<SearchKeyWords,String> {
}
