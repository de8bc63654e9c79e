/*
 * Repository for GoodsFashion keyed by String, with lookups by id or goods id and two bulk updates
 * matched on productCode.
 */
package goods.model.repository;

import goods.model.GoodsFashion;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

public interface GoodsFashionRepos extends JpaRepository<GoodsFashion, String> {

	GoodsFashion findById(String id);
	GoodsFashion findByGoodsId(String goodsId);

	/**
	 * Writes the one price into both costPrice and salePrice and sets marketPrice separately; the
	 * persistence context is cleared afterwards, so GoodsFashion entities loaded earlier must be
	 * re-read.
	 */
	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsFashion g set g.costPrice =?2, g.salePrice = ?2, g.marketPrice =?3 where g.productCode =?1")
	int updatePriceBySku(String productCode, BigDecimal price,BigDecimal marketPrice);

	@Transactional
	@Modifying(clearAutomatically = true)
	@Query("update GoodsFashion g set g.lastUpdated = ?2 where g.productCode =?1")
	int updateTime(String productCode, Date lastUpdated);
}
