/*
 * Spring Data JPA repository for Product rows, which point to a ProductCategory and carry a
 * soft-delete flag and a store id. Finders filter by category, name, code and store, some with
 * paging or cost ordering. One JPQL update moves a product to another category.
 */
package goods.model.repository;

import goods.model.Product;
import goods.model.ProductCategory;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

public interface ProductRepos extends JpaRepository<Product, String>, JpaSpecificationExecutor<Product> {

    Product findById(String id);

    List<Product> findByIdIn(List<String> id);

    Page<Product> findByProductCategory(ProductCategory productCategory, Pageable pageable);

    List<Product> findByProductCategoryAndIsDelete(ProductCategory productCategory,boolean isDelete);

    /**
     * Paged listing restricted to the given store ids; the array binds to an IN clause.
     */
    Page<Product> findByProductCategoryAndIsDeleteAndStoreIdIn(ProductCategory productCategory,boolean isDelete,String[] storeIds,Pageable pageable);

    /**
     * Traverses the productCategory association, so both the product's and its category's delete
     * flags are checked along with the category depth.
     */
    List<Product> findByStoreIdAndProductCategoryLayerIndexAndProductCategoryIsDeleteAndIsDelete(String storeId,Integer layerIndex,Boolean categoryIsDelete,boolean isDelete);

    /**
     * Like does not add wildcards, so the caller must put % into productName. The underscore in
     * ProductCategory_Id forces traversal to the category's id.
     */
    Page<Product> findByProductNameLikeAndProductCategory_IdAndIsDelete(String productName,String categoryId,Boolean isDelete,Pageable pageable);

    @Modifying(clearAutomatically = true)
    @Query("update Product g set g.productCategory.id =?2 where g.id =?1")
    Integer updateCategoryById(String productId, String categoryId);

    List<Product> findByProductCategoryAndIsDeleteOrderByCostPrice(ProductCategory productCategory,boolean isDelete);

    List<Product> findByCodeAndIsDelete(String code,boolean isDelete);

    List<Product> findByProductCategoryIdAndIsDelete(String productCategoryId,boolean isDelete);

    /**
     * Returns just the category entity of one product, without the product itself.
     */
    @Query("select p.productCategory from Product p where p.id = ?1")
    ProductCategory findProductCategoryByProductId(String productId);

    List<Product> findByCodeAndIsDeleteAndStoreId(String sku, Boolean isDelete, String storeId);
}
