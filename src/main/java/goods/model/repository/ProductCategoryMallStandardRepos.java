/*
 * Lists ProductCategoryMallStandard rows for a product category, unordered or sorted by showIndex
 * ascending, or narrowed to one standard code.
 */
package goods.model.repository;

import goods.model.ProductCategoryMallStandard;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductCategoryMallStandardRepos extends JpaRepository<ProductCategoryMallStandard, String>,
		JpaSpecificationExecutor<ProductCategoryMallStandard> {
	
	/**
	 * Redeclared so that findAll returns every row as a List.
	 */
	@Override
	public List<ProductCategoryMallStandard> findAll();
	
	public List<ProductCategoryMallStandard> findByProductCategoryId(String productCategoryId);
	
	public List<ProductCategoryMallStandard> findByProductCategoryIdOrderByShowIndexAsc(String productCategoryId);
	
	public List<ProductCategoryMallStandard> findByProductCategoryIdAndStandardCode(String productCategoryId, String standardCode);
	
	/**
	 * The underscore makes Spring Data traverse the productCategory association and compare its
	 * id, whereas findByProductCategoryId leaves Spring Data to resolve the property path from the
	 * name on its own.
	 */
	public List<ProductCategoryMallStandard> findByProductCategory_Id(String productCategoryId);
}
