/*
 * Spring Data JPA repository for ProductFashion rows, the per-SKU records keyed by productCode and
 * often scoped to a storeId. Reads go through derived finders and JPQL projections. Bulk JPQL
 * updates change prices, timestamps, the on-sale flag and the soft-delete flag directly in the
 * database. Each update clears the persistence context afterwards, so entities loaded earlier must
 * be read again to see the new values.
 */
package goods.model.repository;

import goods.model.Product;
import goods.model.ProductFashion;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface ProductFashionRepos extends JpaRepository<ProductFashion, String>, JpaSpecificationExecutor<ProductFashion> {

    ProductFashion findById(String id);

    List<ProductFashion> findByIdIn(List<String> ids);

    List<ProductFashion> findByProductId(String id);

    List<ProductFashion> findByProductAndIsDelete(Product product, boolean isDelete);

    /**
     * Writes the same ?2 value into both costPrice and salePrice and ?3 into marketPrice for every
     * row with the SKU. It does not touch lastUpdated, which updateTime sets separately. Returns
     * the number of rows changed.
     */
    @Transactional
    @Modifying(clearAutomatically = true)
    @Query("update ProductFashion g set g.costPrice =?2, g.salePrice = ?2 ,g.marketPrice =?3 where g.productCode =?1")
    int updatePriceBySku(String sku, BigDecimal costPrice, BigDecimal marketPrice);

    @Transactional
    @Modifying(clearAutomatically = true)
    @Query("update ProductFashion g set g.lastUpdated = ?2 where g.productCode =?1")
    int updateTime(String sku, Date lastUpdated);


    /**
     * Navigates the goods association; more than one fashion for one goods id makes the
     * single-result query throw.
     */
    @Query("from ProductFashion pf where pf.goods.id=?1")
    ProductFashion findByGoodsId(String id);

    @Query("select pf.id from ProductFashion pf where pf.product.id=?1")
    List<String> findIdByProductId(String productId);

    @Query("select pf.id from ProductFashion pf where pf.goods.id=?1")
    String findIdByGoodsId(String goodsId);

    List<ProductFashion> findByProductIdAndProductCodeAndIsDelete(String productId, String productCode, boolean isDelete);

    /**
     * A SKU can map to several fashion rows, for example one per store, so ids come back as a
     * list.
     */
    @Query("select p.id from ProductFashion p where p.productCode = :sku ")
    List<String> findIdByProductCode(@Param("sku") String sku);

    @Query("select p.productCode from ProductFashion p where p.id = :id")
    String findProductCodeByProductId(@Param("id") String id);

    /**
     * The list binds into the IN clause; an empty list may be rejected by some databases.
     */
    @Query("select p.productCode from ProductFashion p where p.id in (?1)")
    List<String> findProductCodesByProductId(List<String> productIds);
    
    ProductFashion findByProductCodeAndOnSale(String productCode, Boolean onSale);
    
    ProductFashion findByProductCodeAndStoreId(String productCode, String storeId);
    
    ProductFashion findByProductCodeAndStoreIdAndIsDelete(String productCode, String storeId, boolean isDelete);
    
    /**
     * Sets onSale for every listed id in one statement and returns the number of rows updated.
     */
    @Transactional
    @Modifying(clearAutomatically = true)
    @Query("update ProductFashion g set g.onSale = ?2 where g.id in (?1)")
    int updateOnSaleStatus(List<String> ids, Boolean onSale);
    
    ProductFashion findByIdAndOnSale(String fashionId, Boolean onSale);

    /**
     * Native SQL over the table names: it keeps only fashions whose own product_code equals the
     * SKU and whose product also has a Goods row with that SKU, so ?1 is bound twice.
     */
    @Query(value = "select pf.*from Product_Fashion pf,Product p, Goods g where pf.product_id=p.id and g.product_id =p.id and g.sku=?1 and pf.product_code=?1",nativeQuery = true)
    List<ProductFashion> findByProductCode(String sku);

    /**
     * Store-scoped form of the SKU price update: cost and sale price both take ?2, and lastUpdated
     * takes ?5. Rows in other stores that share the SKU are left unchanged.
     */
    @Transactional
    @Modifying(clearAutomatically = true)
    @Query("update ProductFashion g set g.costPrice =?2, g.salePrice = ?2 ,g.marketPrice =?3, g.lastUpdated=?5 where g.productCode =?1 and g.storeId=?4")
    void updatePriceBySkuAndStoreId(String sku, BigDecimal costPrice, BigDecimal marketPrice,String storeId,Date date);

    /**
     * Soft delete by SKU list within one store: it sets the isDelete flag, saleStatus and
     * lastUpdated instead of removing rows. Parameters bind as skus ?1, current ?2, isDelete ?3,
     * storeId ?4 and saleStatus ?5.
     */
    @Modifying(clearAutomatically = true)
    @Query("update ProductFashion g set g.saleStatus=?5,g.lastUpdated=?2,g.isDelete=?3 where g.productCode in ?1 and g.storeId=?4")
    @Transactional
    int deleteBatchBySkusAndStoreId(List<String> skus, Date current, Boolean isDelete, String storeId, String saleStatus);

    /**
     * Reads only the individuaDescription column for one live SKU in one store; it throws if
     * several rows match.
     */
    @Query("select p.individuaDescription from ProductFashion p where p.productCode = ?1 and p.storeId = ?2 and p.isDelete = ?3")
    String findIndividuaDescription(String sku,String storeId, boolean isDelete);
}
