/*
 * Reads the per-organization settings of a product category, found by category id plus
 * organization id, with or without the delete flag.
 */
package goods.model.repository;

import goods.model.ProductCategoryConfig;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ProductCategoryConfigRepos extends JpaRepository<ProductCategoryConfig, String> {

    ProductCategoryConfig findByProductCategoryIdAndOrganizationIdAndIsDelete(String productCategoryId, String organizationId, Boolean isDelete);

    ProductCategoryConfig findByProductCategoryIdAndOrganizationId(String productCategoryId, String organizationId);

    /**
     * Returns just the isUp flag for one category and organization, or null when no row matches,
     * so callers must handle a null Boolean.
     */
    @Query("select p.isUp from ProductCategoryConfig p where p.productCategoryId = ?1 and p.organizationId = ?2 and p.isDelete = ?3")
	Boolean findIsUpById(String productCategoryId, String organizationId, boolean isDelete);
}
