/*
 * Spring Data repository for GoodsAttr keyed by String, adding a lookup of a goods item's
 * attributes filtered by their isDelete flag.
 */
package goods.model.repository;

import goods.model.GoodsAttr;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GoodsAttrRepos extends JpaRepository<GoodsAttr, String> {

    List<GoodsAttr> findByGoodsIdAndIsDelete(String goodsId, Boolean isDelete);
}
