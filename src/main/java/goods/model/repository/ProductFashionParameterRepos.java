/*
 * Spring Data JPA repository for ProductFashionParameter entities, using only the inherited CRUD
 * and Specification methods.
 */
package goods.model.repository;

import goods.model.ProductFashionParameter;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductFashionParameterRepos extends JpaRepository<ProductFashionParameter, String>, JpaSpecificationExecutor<ProductFashionParameter> {


}
