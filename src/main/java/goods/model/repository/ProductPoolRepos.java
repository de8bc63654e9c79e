/*
 * Spring Data JPA repository for ProductPool rows, found by pool number within one store among
 * rows with the given delete flag.
 */
package goods.model.repository;

import goods.model.ProductPool;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductPoolRepos extends JpaRepository<ProductPool, String>, JpaSpecificationExecutor<ProductPool> {
    /**
     * Single-result query: returns null when nothing matches and throws when several rows match.
     */
    ProductPool findByPoolNumAndStoreIdAndIsDelete(String poolNum,String storeId,boolean isDelete);
}
