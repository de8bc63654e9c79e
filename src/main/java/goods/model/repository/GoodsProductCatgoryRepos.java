/*
 * Repository for GoodsProductCatgory keyed by String, with a lookup of a SKU id's rows filtered by
 * the categorized flag.
 */
package goods.model.repository;

import goods.model.GoodsProductCatgory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GoodsProductCatgoryRepos extends JpaRepository<GoodsProductCatgory, String> {
    List<GoodsProductCatgory> findBySkuIdAndCategorized(String skuId, boolean categorized);
}
