/*
 * Reads and updates Goods rows, which carry a SKU, store id, prices, state, isDelete flag and a
 * link to a Product. Derived finders serve paged store listings and SKU lookups, and JPQL
 * projections fetch single columns such as a price or the SKU. Bulk updates change prices, state,
 * the delete flag and timestamps by SKU. The ones that clear the persistence context leave
 * earlier-loaded Goods entities stale, so callers re-read after them.
 */
package goods.model.repository;

import goods.model.Goods;
import goods.model.Product;
import goods.model.ProductCategory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface GoodsRepos extends JpaRepository<Goods, String>, JpaSpecificationExecutor<Goods> {

	/**
	 * Returns the entity directly, so a missing id gives null rather than an empty Optional.
	 */
	public Goods findById(String id);
	List<Goods> findByIdIn(List<String> ids);
	/**
	 * Only rows with state equal to 1 and isDelete false can match, whatever the caller passes.
	 */
	@Query("select g from Goods g where g.upc=?1 and g.storeId=?2 and g.state = 1 and g.isDelete = false")
	List<Goods> findByUpcAndStoreId( String upc,String storeId);
	List<Goods> findBySkuAndIsDelete(String sku, boolean isDelete);
	List<Goods> findBySku(String sku);

	/**
	 * Returns one brand name per matching goods row, skipping nulls, so a brand shared by several
	 * goods appears more than once.
	 */
	@Query("select g.brandName from Goods g where g.id in ?1 and g.brandName is not null")
	List<String> findByBrandNameByIds(List<String> goodsIds);

	/**
	 * Hard delete by SKU, unlike updateDeleteFlagBySku, which only sets the flag; returns the
	 * number of rows removed.
	 */
	@Modifying(clearAutomatically = true)
	@Query("delete from Goods g where g.sku =?1")
	int deleteBySku(String sku);

	/*根据商品货号修改价格*/
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.costPrice =?2, g.salePrice = ?2 ,g.marketPrice =?3 where g.sku =?1")
	@Transactional
	int updatePriceBySku(String sku, BigDecimal price, BigDecimal marketPrice);

	/*根据商品id修改销量*/
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.saleCount =?2 where g.id =?1")
	@Transactional
	int updateSaleCountById(String id, Long saleCount);

	/*根据商品货号修改商品描述*/
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.introduction =?2,g.param =?3 where g.sku =?1")
	@Transactional
	int updateIntroductionAndParamBySku(String sku, String introduction,String param);

	/*根据商品货号修改状态*/
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.state=?2,g.isDelete=?3 where g.sku =?1")
	@Transactional
	int updateStateBySku(String sku, Integer state, Boolean isDelete);

	/**
	 * Flips isDelete by SKU and stamps lastUpdated without touching state, so a row can be
	 * soft-deleted and keep its state value.
	 */
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.isDelete=?2,g.lastUpdated=?3 where g.sku =?1")
	@Transactional
	int updateDeleteFlagBySku(String sku, Boolean isDelete,Date lastUpdated);

	/*根据商品货号修改更新时间*/
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.lastUpdated = ?2 where g.sku=?1")
	@Transactional
	int updateTime(String sku, Date lastUpdated);

	/**
	 * Store ids go in as an array for the IN clause; because the result is a Page, Spring Data
	 * also runs a count query to fill in the total.
	 */
	Page<Goods> findByIsDeleteAndStateAndStoreIdIn(boolean isDelete, Integer state,String[]  storeIds, Pageable pageable);


	/**
	 * Filters through the product association to its category; passing a ProductCategory entity
	 * compares by that entity's identity.
	 */
	Page<Goods> findByIsDeleteAndStateAndStoreIdInAndProduct_ProductCategory(Boolean isDelete, Integer state,String[]  storeIds,ProductCategory productCategory, Pageable pageable);

	Page<Goods> findByIsDeleteAndStateAndStoreIdInAndProduct(Boolean isDelete, Integer state, String[] storeIds,Product product,Pageable pageable);

	/**
	 * Unpaged list counterpart, filtered by delete flag, state and product instead of store.
	 */
	public List<Goods> findByIsDeleteAndStateAndProduct(Boolean isDelete, Integer state,Product product);
	public Page<Goods> findByStoreId(String storeId, Pageable pageable);
	public List<Goods> findByStoreId(String storeId);
	public Page<Goods> findByStoreIdAndState(String storeId,Integer state, Pageable pageable);
	/**
	 * NameLike uses goodName as the LIKE pattern as given, so any % wildcards must already be in
	 * it.
	 */
	public Page<Goods> findByStoreIdAndNameLike(String storeId,String goodName, Pageable pageable);
	public Page<Goods> findByStoreIdAndNameLikeAndState(String storeId,String goodName,Integer state, Pageable pageable);

	public List<Goods> findByProductIdAndIsDelete(String productId, boolean isDelete);
	
	public List<Goods> findBySkuAndStoreId(String goodsSn,String storeId);
	
	public List<Goods> findBySkuAndStoreIdAndIsDelete(String goodsPN,String storeId,boolean isDelete);

	/**
	 * Changes state only for rows still in oldState, so rows already moved elsewhere are skipped:
	 * with state 3 and oldState 2, only rows at 2 become 3. It also adds one to version and stamps
	 * lastUpdated with current_date, which has no time of day.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.state = ?1, g.lastUpdated = current_date, g.version = g.version + 1 where g.sku in ?2 and g.storeId = ?3 and g.state = ?4 and g.isDelete = ?5")
	void setStateBySkuAndStoreIdAndStateAndIsDelete(Integer state, List<String> skuList, String storeId, Integer oldState, boolean isDelete);

	/**
	 * Combines code, SKU, store, delete flag and state; the first parameter is matched against the
	 * code property.
	 */
	public List<Goods> findByCodeAndSkuAndStoreIdAndIsDeleteAndState(String isbn,String goodsPN,String storeId,boolean isDelete,Integer state);
	
	@Query("select g from Goods g where g.id in ?1 ")
	List<Goods> findByGoodsByIds(List<String> ids);

	/**
	 * The constructor expression builds Goods objects from only id, storeId and state, so those
	 * three values are all the query supplies.
	 */
	@Modifying
	@Transactional
	@Query("select  new Goods( g.id,g.storeId,g.state)  from Goods g  where g.id in ?1")
	List<Goods> findGoodsByIdsNat(List<String> ids);

	List<Goods> findByProductFashionId(String productFashionId);

	/**
	 * Scalar projection returning one column for the id, or null when no row matches; the three
	 * price finders below work the same way.
	 */
	@Query("SELECT g.costPrice FROM Goods g WHERE g.id = :id")
	public BigDecimal findCostPriceById(@Param("id") String id);

	@Query("SELECT g.marketPrice FROM Goods g WHERE g.id = :id")
	public BigDecimal findMarketPriceById(@Param("id") String id);

	@Query("SELECT g.salePrice FROM Goods g WHERE g.id = :id")
	public BigDecimal findSalePriceById(@Param("id") String id);

	@Query("SELECT g.sku FROM Goods g WHERE g.id = :id")
	public String findSkuById(@Param("id") String id);
	/**
	 * Matches by SKU; if more than one Goods row has that SKU, the single String return cannot
	 * hold them and the call fails.
	 */
	@Query("SELECT g.name FROM Goods g WHERE g.sku = :sku")
	public String findNameBySku(@Param("sku") String sku);

	@Query("SELECT g.id FROM Goods g WHERE g.sku = :sku")
	public String findIdBySku(@Param("sku") String sku);

	public Long countByGoodsRemarks(String id);

	/**
	 * Follows the product association and returns its id, or null when the goods id is not found.
	 */
	@Query("select g.product.id from Goods g where g.id = ?1")
	public String findProductIdById(String id);

	/*根据商品SKU和店铺ID修改价格*/
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.costPrice =?2, g.salePrice = ?2 ,g.marketPrice =?3,g.lastUpdated=?5 where g.sku =?1 and storeId =?4")
	int updatePriceBySkuAndStoreId(String sku, BigDecimal price, BigDecimal marketPrice, String storeId,Date lastUpdated);


	/**
	 * Sets state and the delete flag for a SKU list within one store and returns the number of
	 * rows changed; lastUpdated is not touched here.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update Goods g set g.state=?2,g.isDelete=?3 where g.sku in (?1) and g.storeId=?4")
	int updateStateBySkusAndStoreId(List<String> sku, Integer state,
			Boolean isDeleted, String storeId);

}
