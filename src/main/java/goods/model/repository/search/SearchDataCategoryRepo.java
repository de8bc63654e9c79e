/*
 * Spring Data JPA repository giving CRUD and paging access to SearchDataCategory entities keyed by
 * String id.
 */
package goods.model.repository.search;

import goods.model.search.SearchDataCategory;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SearchDataCategoryRepo extends JpaRepository<SearchDataCategory,String> {

}
