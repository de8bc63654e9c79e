/*
 * Repository for SearchKeywordsHis records that supports derived lookups by keyword, search id and
 * delete flag, Specification-based queries, and an in-place update of a stored count.
 */
package goods.model.repository.search;

import goods.model.search.SearchKeywordsHis;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface SearchKeywordsHisRepos  extends JpaRepository<SearchKeywordsHis,String>, JpaSpecificationExecutor<SearchKeywordsHis> {
    /**
     * All three arguments must match exactly, so keyword case and whitespace must already agree
     * with stored values.
     */
    List<SearchKeywordsHis> findByKeyWordAndSearchIdAndIsDelete(String keyword,String searchId,Boolean isDelete);

    Long countByKeyWordAndSearchIdAndIsDelete(String keyword,String searchId,Boolean isDelete);

    /**
     * A bulk JPQL update adds addCounts to the stored count without loading the entity, so
     * entities already in the persistence context keep the old value. For example, a count of 5
     * with addCounts 2 becomes 7.
     */
    @Transactional
    @Modifying
    @Query("update SearchKeywordsHis his set his.count = his.count + :addCounts where his.id = :id")
    void addSearchCount(@Param("id") String id, @Param("addCounts") Long addCounts);
}
