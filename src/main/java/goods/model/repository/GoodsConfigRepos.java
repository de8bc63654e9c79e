/*
 * Reads and bulk-updates GoodsConfig rows, which tie a SKU or goods id to an organization and
 * carry a price, an isUp flag and an isDelete flag. Lookups are mostly derived from method names.
 * State and price changes are JPQL bulk updates that run transactionally and clear the persistence
 * context afterwards, so GoodsConfig entities loaded earlier in the same context are detached and
 * must be re-read to see the new values. The counting queries tell whether a SKU or goods item is
 * currently listed, meaning not deleted and up, for an organization code.
 */
package goods.model.repository;

import goods.model.GoodsConfig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

/**
 * JpaSpecificationExecutor adds findAll overloads taking a Specification, so callers can build
 * filters at run time beyond the fixed queries here.
 */
public interface GoodsConfigRepos extends JpaRepository<GoodsConfig, String>, JpaSpecificationExecutor<GoodsConfig> {

	/**
	 * Unlike findByGoodsIdIn below, this also filters on isDelete, so passing false returns only
	 * rows that are not soft-deleted.
	 */
	List<GoodsConfig> findByGoodsIdInAndIsDelete(List<String> goodsId,Boolean isDelete );

	List<GoodsConfig> findByGoodsIdIn(List<String> goodsId);

	/*根据sku修改上下架状态及删除状态*/
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig g set g.isUp = ?2,g.isDelete=?3,g.lastUpdated=?4 where g.sku =?1")
	@Transactional
	int updateStateBySku(String sku, Boolean isUp, Boolean isDeleted,Date lastUpdated);

	/*根据sku批量修改上下架状态及删除状态*/
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig g set g.isUp = ?2,g.isDelete=?3,g.lastUpdated=?4 where g.sku in ?1")
	@Transactional
	int updateStateBySku(List<String> sku, Boolean isUp, Boolean isDeleted,Date lastUpdated);


	/*根据sku修改自定义价格*/
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig g set g.price =?2, g.lastUpdated=?3 where g.sku =?1")
	int updatePriceBySku(String sku, BigDecimal price,Date lastUpdated);

	/**
	 * Sets the same price on every config row of a goods id, across all organizations, and returns
	 * the number of rows changed.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig g set g.price =?2, g.lastUpdated=?3 where g.goodsId =?1")
	int updatePriceByGoodsId(String goodsId, BigDecimal price,Date lastUpdated);

	/**
	 * Narrows the price change to one organization id; mind the parameter order, with price third
	 * and the timestamp fourth.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig g set g.price =?3, g.lastUpdated=?4 where g.sku =?1 AND g.organizationId = ?2")
	int updatePriceBySkuAndOrganizationId(String sku, String organizationId, BigDecimal price, Date lastUpdated);


	/*根据机构编码、isDelete、isUp查商品*/
	Integer countByIsDeleteAndIsUpAndOrganizationCode(boolean isDelete, boolean isUp, String organizationCode);

	/**
	 * Paged companion of the count query above: same three filters, with page and size taken from
	 * the Pageable, so the count gives the total behind these pages.
	 */
	List<GoodsConfig> findByIsDeleteAndIsUpAndOrganizationCode(boolean isDelete, boolean isUp, String organizationCode,
			Pageable pageable);

	/**
	 * Returns every row for the SKU and organization code, deleted or not, because isDelete is not
	 * part of the filter.
	 */
	List<GoodsConfig> findBySkuAndOrganizationCode(String sku, String organizationCode);

	List<GoodsConfig> findByStoreNameAndSkuAndOrganizationCode(String storeName, String sku, String organizationCode);

	List<GoodsConfig> findBySkuIn(List<String> skus);

	@Query("select g from GoodsConfig g where g.isDelete = ?2 and g.sku in ?1")
	List<GoodsConfig> findAllBySkuIn(List<String> skus, boolean isDelete);

	@Query("select g from GoodsConfig g where g.isDelete = ?2 and g.organizationCode = ?3 and g.sku in ?1")
	List<GoodsConfig> findBySkuInAndOrganizationCode(List<String> skus, boolean isDelete, String organizationCode);

	List<GoodsConfig> findBySkuAndIsDelete(String sku, boolean isDelete);

    /**
     * Single-result variant: Spring Data fails the call if more than one non-deleted row matches
     * the SKU and organization code, and returns null if none does.
     */
    GoodsConfig findBySkuAndIsDeleteAndOrganizationCode(String sku, boolean isDelete, String organizationCode);

	GoodsConfig findBySkuAndOrganizationIdAndUserIdAndIsDelete(String sku, String organizationId, String userId, boolean isDelete);

	List<GoodsConfig> findBySkuInAndUserId(List<String> skuList, String userId);

	GoodsConfig findBySkuInAndUserIdAndOrganizationCode(String sku, String userId, String organizationCode);

	/**
	 * Soft-deletes by setting isDelete and clearing isUp in one statement, so the rows this
	 * deletes are also taken down; rows must match the SKU list, user id and organization code
	 * together.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig set isDelete=true,isUp=false where sku in ?1 and userId=?2 and organizationCode=?3")
	void deleteGoodsConfig(List<String> skuList,String userId,String organizationCode);

	/**
	 * Only clears isUp for the user's SKUs in the organization and leaves isDelete alone, so
	 * artificialPutWayMallOrganizationGoods can put the rows back up later.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig set isUp=false where sku in ?1 and userId=?2 and organizationCode=?3")
	void tokenOffMallGoods(List<String> skuList,String userId,String organizationCode);

	/**
	 * Sets isUp back to true with the same SKU, user and organization filter; the filter does not
	 * include isDelete.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig set isUp=true where sku in ?1 and userId=?2 and organizationCode=?3")
	void artificialPutWayMallOrganizationGoods(List<String> skuList,String userId,String organizationCode);

	/**
	 * Runs the same update as tokenOffMallGoods, setting isUp to false for the matched rows.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig set isUp=false where sku in ?1 and userId=?2 and organizationCode=?3")
	void artificialDownMallOrganizationGoods(List<String> skuList,String userId,String organizationCode);

	/**
	 * Counts rows that are not deleted and up for the SKU and organization code, so a result above
	 * zero means the SKU is listed there; the named parameters bind by name, not position.
	 */
	@Query("SELECT COUNT(gc.id) FROM GoodsConfig gc WHERE gc.isDelete = false AND gc.isUp = true AND gc.sku = :sku AND gc.organizationCode = :organizationCode")
	Integer countUpSku(@Param("sku") String sku, @Param("organizationCode") String organizationCode);

	@Query("SELECT COUNT(gc.id) FROM GoodsConfig gc WHERE gc.isDelete = false AND gc.isUp = true AND gc.goodsId = :goodsId AND gc.organizationCode = :organizationCode")
	Integer countUpGoodsId(@Param("goodsId") String goodsId, @Param("organizationCode") String organizationCode);

	/**
	 * Counts across all given goods ids at once, so the total cannot tell which item is listed;
	 * for example, two listed ids out of three give 2.
	 */
	@Query("SELECT COUNT(gc.id) FROM GoodsConfig gc WHERE gc.isDelete = false AND gc.isUp = true AND gc.goodsId IN :goodsIds AND gc.organizationCode = :organizationCode")
	Integer countUpGoodsIds(@Param("goodsIds") List<String> goodsIds, @Param("organizationCode") String organizationCode);


	/**
	 * Unlike updateStateBySku, this leaves isUp and lastUpdated untouched and records the time in
	 * deleteDate; it matches the SKU across all organizations.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsConfig set isDelete=?2 ,deleteDate=?3 where sku = ?1 ")
	void updateDeleteFlagBySku(String sku, boolean isDelete,Date deleteDate);
}
