/*
 * Spring Data JPA repository for ProductModelAttr rows, looked up by owning model or by code among
 * the non-deleted rows.
 */
package goods.model.repository;

import goods.model.ProductModel;
import goods.model.ProductModelAttr;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductModelAttrRepos extends JpaRepository<ProductModelAttr, String> {


    List<ProductModelAttr> findByProductModelAndIsDelete(ProductModel productModel, boolean isDelete);

    /**
     * Returns one attribute; duplicate live codes make the single-result query throw.
     */
    ProductModelAttr findByCodeAndIsDelete(String code, boolean isDelete);
}
