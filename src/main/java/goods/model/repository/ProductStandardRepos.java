/*
 * Spring Data JPA repository for ProductStandard rows, with paged name searches, a listing by
 * delete flag and single-row lookups by display index or by standard code within one product.
 */
package goods.model.repository;

import goods.model.ProductStandard;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductStandardRepos extends JpaRepository<ProductStandard, String> {

    /**
     * Like keeps the keyword as given, so the caller supplies any % wildcards;
     * findByNameContainingAndIsDelete adds them on both sides itself.
     */
    Page<ProductStandard> findByNameLikeAndIsDelete(String keyword, boolean isDelete, Pageable pageable);

    Page<ProductStandard> findByIsDelete(boolean isDelete, Pageable pageable);

    Page<ProductStandard> findByNameContainingAndIsDelete(String name, boolean isDelete, Pageable pages);

    /**
     * Overloads the paged finder by parameter types: a Boolean argument with no Pageable returns
     * the whole list.
     */
    List<ProductStandard> findByIsDelete(Boolean isDelete);

    /**
     * Single result: two live standards sharing a showIndex make this throw.
     */
    ProductStandard findByShowIndexAndIsDelete(Integer showIndex, boolean isDelete);

    ProductStandard findByStandardCodeAndProductIdAndIsDelete(String standardCode, String productId, boolean isDelete);

    List<ProductStandard> findByProductId(String productId);
}
