/*
 * Spring Data JPA repository for ProductGroupFashions entities, using only the inherited CRUD and
 * Specification methods.
 */
package goods.model.repository;

import goods.model.ProductGroupFashions;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductFashionGroupRepos extends JpaRepository<ProductGroupFashions, String>, JpaSpecificationExecutor<ProductGroupFashions> {


}
