/*
 * Spring Data JPA repository for CategoryStandardValue rows keyed by String ids, with one derived
 * query that lists the values of a given mall standard sorted by showIndex ascending.
 */
package goods.model.repository;

import goods.model.CategoryStandardValue;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CategoryStandardValueRepos extends JpaRepository<CategoryStandardValue,String>{
	public List<CategoryStandardValue> findByProductCategoryMallStandardIdOrderByShowIndexAsc(String productCategoryMallStandardId);
}
