/*
 * Looks up GoodsPicture rows by goods, singly or in batches, and fetches the picture whose
 * showIndex is 0 for one or many goods.
 */
package goods.model.repository;

import goods.model.Goods;
import goods.model.GoodsPicture;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface GoodsPictureRepos  extends JpaRepository<GoodsPicture, String> {

	public List<GoodsPicture> findByGoodsId(String goodsId);

	public List<GoodsPicture> findByGoods_IdIn(List<String> goodsIds);

	/**
	 * Both overloads filter on showIndex 0 and rownum = 1, so at most one row comes back even if
	 * several pictures share index 0; this one matches by Goods entity, the next by goods id.
	 */
	@Query("select  gp from GoodsPicture gp where gp.showIndex = 0 and gp.goods=?1 and rownum=1")
	GoodsPicture findMinIndexPictrueByGoodsId(Goods goods);

	@Query("select gp from GoodsPicture gp where gp.showIndex = 0 and gp.goods.id = ?1 and rownum = 1")
	GoodsPicture findMinIndexPictrueByGoodsId(String goodsId);

	List<GoodsPicture> findByShowIndexAndGoodsIdIn(Integer showIndex, List<String> goodsIds);

	/**
	 * Walks from each picture to its goods entity and filters the goods by SKU list, isDelete and
	 * state, all in one query.
	 */
	List<GoodsPicture> findByShowIndexAndGoodsSkuInAndGoodsIsDeleteAndGoodsState(Integer showIndex, List<String> productCodes,boolean isDelete, Integer state);
}
