/*
 * Spring Data JPA repository for ProductExtendProperty rows, queried by their soft-delete flag.
 */
package goods.model.repository;

import goods.model.ProductExtendProperty;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductExtendPropertyRepos extends JpaRepository<ProductExtendProperty, String> {

    List<ProductExtendProperty> findByIsDelete(boolean isDelete);

}
