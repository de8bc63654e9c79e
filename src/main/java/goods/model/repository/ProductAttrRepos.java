/*
 * Repository for ProductAttr keyed by String, with a lookup of a product's attributes filtered by
 * their isDelete flag.
 */
package goods.model.repository;

import goods.model.ProductAttr;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductAttrRepos extends JpaRepository<ProductAttr, String> {

    List<ProductAttr> findByProductIdAndIsDelete(String productId, Boolean isDelete);
}
