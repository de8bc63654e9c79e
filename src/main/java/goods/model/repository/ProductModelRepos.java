/*
 * Spring Data JPA repository for ProductModel rows, listed by their soft-delete flag.
 */
package goods.model.repository;

import goods.model.ProductModel;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductModelRepos extends JpaRepository<ProductModel, String>  {

    List<ProductModel> findByIsDelete(boolean isDelete);
}
