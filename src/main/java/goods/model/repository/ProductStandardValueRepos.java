/*
 * Spring Data JPA repository for ProductStandardValue rows, listed for one standard either by
 * entity or by its id.
 */
package goods.model.repository;

import goods.model.ProductStandard;
import goods.model.ProductStandardValue;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductStandardValueRepos extends JpaRepository<ProductStandardValue, String> {
    List<ProductStandardValue> findByProductStandardAndIsDelete(ProductStandard ps, boolean isDelete);

    /**
     * The underscore forces traversal to productStandard.id, so callers can filter with only the
     * id string.
     */
    List<ProductStandardValue> findByProductStandard_idAndIsDelete(String id, boolean isDelete);
}
