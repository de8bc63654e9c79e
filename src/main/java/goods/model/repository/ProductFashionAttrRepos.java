/*
 * Spring Data JPA repository for ProductFashionAttr rows, which also supports Specification
 * queries and batch lookup by fashion id.
 */
package goods.model.repository;

import goods.model.ProductFashionAttr;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductFashionAttrRepos extends JpaRepository<ProductFashionAttr, String>, JpaSpecificationExecutor<ProductFashionAttr> {

    /**
     * Fetches the attributes of many fashions in one query; callers group them by fashion id.
     */
    List<ProductFashionAttr> findByProductFashionIdIn(List<String> productFashionIds);

}
