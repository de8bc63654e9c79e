/*
 * Exercises the goods repository, together with the picture, attribute, fashion and product
 * repositories that sit next to it, against a database. The helpers goods and picture save rows
 * with only the fields the tests filter on. Each test then checks which rows the finders and bulk
 * updates pick out and which they leave alone. Several tests add a row that differs from the
 * wanted one in a single field, such as store, state, delete flag or sku, to show that each filter
 * matters.
 */
package goods.model;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import goods.RepositoryTestSupport;
import goods.model.Specification.GoodsSpecification;
import goods.model.repository.GoodsAttrRepos;
import goods.model.repository.GoodsFashionRepos;
import goods.model.repository.GoodsPictureRepos;
import goods.model.repository.GoodsRepos;
import goods.model.repository.ProductAttrRepos;
import goods.model.repository.ProductRepos;
import goods.model.vo.GoodsModelVo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class GoodsReposTest extends RepositoryTestSupport {

    @Autowired
    private GoodsRepos goodsRepos;
    @Autowired
    private GoodsPictureRepos goodsPictureRepos;
    @Autowired
    private GoodsAttrRepos goodsAttrRepos;
    @Autowired
    private ProductAttrRepos productAttrRepos;
    @Autowired
    private GoodsFashionRepos goodsFashionRepos;
    @Autowired
    private ProductRepos productRepos;

    /**
     * Saves and flushes, so the generated id and version are already set when the tests read them
     * back.
     */
    private Goods goods(String sku, String storeId, Integer state) {
        Goods goods = new Goods();
        goods.setSku(sku);
        goods.setStoreId(storeId);
        goods.setState(state);
        return goodsRepos.saveAndFlush(goods);
    }

    /**
     * The showIndex orders a goods' pictures. The picture finders below are expected to pick the
     * lowest index.
     */
    private GoodsPicture picture(Goods goods, int showIndex) {
        GoodsPicture picture = new GoodsPicture();
        picture.setGoods(goods);
        picture.setShowIndex(showIndex);
        return goodsPictureRepos.save(picture);
    }

    @Test
    public void specificationKeepsGoodsUpdatedAtOrAfterTheLowestTime() {
        Date lowest = new Date();
        Goods atBound = goods("s1", "store", 1);
        // lastUpdated is set after the first save and then written again. before is placed 1000 ms
        // below the bound.
        atBound.setLastUpdated(lowest);
        Goods before = goods("s2", "store", 1);
        before.setLastUpdated(new Date(lowest.getTime() - 1000));
        goodsRepos.saveAndFlush(atBound);
        goodsRepos.saveAndFlush(before);

        GoodsModelVo example = new GoodsModelVo();
        example.setLastUpdateLowest(lowest);
        // The lower bound is inclusive: atBound, whose time equals lowest, is kept, while before
        // is dropped.
        assertEquals(singletonList(atBound.getId()), ids(goodsRepos.findAll(new GoodsSpecification(example))));
    }

    @Test
    public void repricesAndChangesStateBySkuAndStore() {
        Goods goods = goods("s1", "store", 1);
        Goods otherStore = goods("s1", "other", 1);
        Goods moved = goods("s2", "store", 2);

        // Only the s1 row in store changes; the same sku in other keeps a null sale price. Cost
        // price and sale price both take the first amount (8), and market price takes the second
        // (10).
        assertEquals(1, goodsRepos.updatePriceBySkuAndStoreId("s1", new BigDecimal("8"), new BigDecimal("10"), "store", new Date()));
        // Moves rows from state 1 to state 0 for the listed skus in store. moved has state 2, so
        // the state condition leaves it at 2 even though s2 is in the list.
        goodsRepos.setStateBySkuAndStoreIdAndStateAndIsDelete(0, asList("s1", "s2"), "store", 1, false);

        Goods changed = goodsRepos.findById(goods.getId());
        assertEquals(0, new BigDecimal("8").compareTo(changed.getCostPrice()));
        assertEquals(0, new BigDecimal("8").compareTo(changed.getSalePrice()));
        assertEquals(0, new BigDecimal("10").compareTo(changed.getMarketPrice()));
        assertEquals(Integer.valueOf(0), changed.getState());
        // The expected version is exactly one above the version read after the first save.
        assertEquals(Long.valueOf(goods.getVersion() + 1), changed.getVersion());
        Goods untouched = goodsRepos.findById(otherStore.getId());
        assertNull(untouched.getSalePrice());
        assertEquals(Integer.valueOf(1), untouched.getState());
        assertEquals(Integer.valueOf(2), goodsRepos.findById(moved.getId()).getState());
    }

    @Test
    public void findsIdStoreAndStateOfGoodsByIds() {
        Goods goods = goods("s1", "store", 3);
        goods("s2", "store", 1);

        // Only id, store id and state are asserted. The second goods in the same store is left out
        // because its id is not in the list.
        List<Goods> found = goodsRepos.findGoodsByIdsNat(singletonList(goods.getId()));
        assertEquals(1, found.size());
        assertEquals(goods.getId(), found.get(0).getId());
        assertEquals("store", found.get(0).getStoreId());
        assertEquals(Integer.valueOf(3), found.get(0).getState());
    }

    @Test
    public void keepsAParameterValueLongerThanAStringColumn() {
        GoodsParams params = new GoodsParams();
        // Builds a 300-character string of x by replacing the NUL characters of a fresh char
        // array. 300 is beyond the 255 characters that JPA gives a String column by default.
        params.setSnparameterVal(new String(new char[300]).replace('\0', 'x'));
        entityManager.persist(params);
        flushAndClear();
        // The value read back after flushAndClear must equal the full 300-character value.
        assertEquals(params.getSnparameterVal(), entityManager.find(GoodsParams.class, params.getId()).getSnparameterVal());
    }

    @Test
    public void findsTheProductIdOfAGoods() {
        Product product = productRepos.save(new Product());
        Goods goods = goods("s1", "store", 1);
        // The product link is set after the first save and written with a second saveAndFlush.
        goods.setProduct(product);
        goodsRepos.saveAndFlush(goods);
        goods("s2", "store", 1);

        assertEquals(product.getId(), goodsRepos.findProductIdById(goods.getId()));
    }

    @Test
    public void pagesGoodsByStoreAndState() {
        goods("s1", "store", 1);
        goods("s2", "store", 1);
        goods("s3", "store", 0);
        goods("s4", "other", 1);

        // This is page 0 with size 1. Two rows match store and state 1, so the total is 2 while
        // the content holds one. s3 (state 0) and s4 (other store) are not counted.
        Page<Goods> page = goodsRepos.findByStoreIdAndState("store", 1, new PageRequest(0, 1));
        assertEquals(2, page.getTotalElements());
        assertEquals(1, page.getContent().size());
        assertEquals("store", page.getContent().get(0).getStoreId());
    }

    @Test
    public void findsTheMainPictureOfOneGoods() {
        Goods goods = goods("s1", "store", 1);
        Goods other = goods("s2", "store", 1);
        picture(goods, 1);
        // The index 0 picture is saved after the index 1 picture, so the result depends on the
        // index, not on insertion order. Both overloads, by goods and by id, must return it.
        GoodsPicture main = picture(goods, 0);
        picture(other, 0);

        assertEquals(main.getId(), goodsPictureRepos.findMinIndexPictrueByGoodsId(goods).getId());
        assertEquals(main.getId(), goodsPictureRepos.findMinIndexPictrueByGoodsId(goods.getId()).getId());
    }

    @Test
    public void findsPicturesBySkuWithTheGoodsDeleteFlagAndState() {
        Goods live = goods("s1", "store", 1);
        Goods deleted = goods("s2", "store", 1);
        deleted.setIsDelete(true);
        goodsRepos.saveAndFlush(deleted);
        Goods otherState = goods("s3", "store", 0);
        GoodsPicture kept = picture(live, 0);
        picture(deleted, 0);
        picture(otherState, 0);

        // Pictures are filtered through their goods. s2's goods is deleted and s3's goods has
        // state 0, so only the picture of live remains.
        assertEquals(singletonList(kept.getId()), ids(goodsPictureRepos
                .findByShowIndexAndGoodsSkuInAndGoodsIsDeleteAndGoodsState(0, asList("s1", "s2", "s3"), false, 1)));
    }

    @Test
    public void leavesDeletedAttributesOut() {
        GoodsAttr goodsAttr = new GoodsAttr();
        goodsAttr.setGoodsId("g1");
        GoodsAttr deletedGoodsAttr = new GoodsAttr();
        deletedGoodsAttr.setGoodsId("g1");
        deletedGoodsAttr.setIsDelete(true);
        // Each owner id gets one live row and one deleted row, and each finder must return only
        // the live one.
        goodsAttrRepos.save(asList(goodsAttr, deletedGoodsAttr));
        ProductAttr productAttr = new ProductAttr();
        productAttr.setProductId("p1");
        ProductAttr deletedProductAttr = new ProductAttr();
        deletedProductAttr.setProductId("p1");
        deletedProductAttr.setIsDelete(true);
        productAttrRepos.save(asList(productAttr, deletedProductAttr));

        assertEquals(singletonList(goodsAttr.getId()), ids(goodsAttrRepos.findByGoodsIdAndIsDelete("g1", false)));
        assertEquals(singletonList(productAttr.getId()), ids(productAttrRepos.findByProductIdAndIsDelete("p1", false)));
    }

    @Test
    public void repricesGoodsFashionsByProductCode() {
        GoodsFashion fashion = new GoodsFashion();
        fashion.setGoodsId("g1");
        fashion.setProductCode("c1");
        GoodsFashion other = new GoodsFashion();
        other.setGoodsId("g2");
        other.setProductCode("c2");
        goodsFashionRepos.save(asList(fashion, other));

        // The sku argument is matched against product code c1. One row changes: cost and sale
        // price become 5 and market price becomes 7, while g2 keeps a null sale price.
        assertEquals(1, goodsFashionRepos.updatePriceBySku("c1", new BigDecimal("5"), new BigDecimal("7")));
        GoodsFashion repriced = goodsFashionRepos.findByGoodsId("g1");
        assertEquals(0, new BigDecimal("5").compareTo(repriced.getCostPrice()));
        assertEquals(0, new BigDecimal("5").compareTo(repriced.getSalePrice()));
        assertEquals(0, new BigDecimal("7").compareTo(repriced.getMarketPrice()));
        assertNull(goodsFashionRepos.findByGoodsId("g2").getSalePrice());
    }
}
