/*
 * Repository for ProductCategoryExtTaxRate keyed by String, with filtering by Specification and a
 * lookup of every rate row that shares a level-three category code.
 */
package goods.model.repository;

import goods.model.ProductCategoryExtTaxRate;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductCategoryExtTaxRateRepos extends JpaRepository<ProductCategoryExtTaxRate,String>, JpaSpecificationExecutor<ProductCategoryExtTaxRate> {

	public List<ProductCategoryExtTaxRate> findByLevelThreeCode(String levelThreeCode);
}
