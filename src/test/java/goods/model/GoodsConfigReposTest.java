/*
 * Exercises the goods config repository against a database: its query specification, the bulk
 * take-down, put-up and delete updates, a repricing update, and the uniqueness rules checked on
 * insert. Every test builds its rows through config, which saves and flushes each row straight
 * away so that later queries and constraint checks see it. All rows share organization id org-1.
 * Organization code, goods, sku, user and up flag vary from call to call.
 */
package goods.model;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import goods.RepositoryTestSupport;
import goods.model.Specification.GoodsConfigSpecification;
import goods.model.repository.GoodsConfigRepos;
import goods.vo.query.GoodsConfigQuery;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;

public class GoodsConfigReposTest extends RepositoryTestSupport {

    @Autowired
    private GoodsConfigRepos goodsConfigRepos;

    /**
     * Flushing on each save means a constraint breach is raised by the call that caused it, which
     * the two exception tests rely on.
     */
    private GoodsConfig config(String goodsId, String sku, String organizationCode, String userId, boolean isUp) {
        GoodsConfig config = new GoodsConfig();
        config.setOrganizationId("org-1");
        config.setOrganizationCode(organizationCode);
        config.setCategoryCode("cat");
        config.setGoodsId(goodsId);
        config.setSku(sku);
        config.setUserId(userId);
        config.setIsUp(isUp);
        return goodsConfigRepos.saveAndFlush(config);
    }

    @Test
    public void specificationFiltersByOrganizationCodeStoreAndSkus() {
        GoodsConfig kept = config("g1", "s1", "ORG", "store-1", true);
        GoodsConfig otherStore = config("g2", "s2", "ORG", "store-2", true);
        // Same goods and sku as kept but another organization code, so the first query must drop
        // it.
        config("g1", "s1", "OTHER", "store-1", true);

        GoodsConfigQuery query = new GoodsConfigQuery();
        query.setOrganizationCode("ORG");
        // The store filter is expected to match the user id that config sets. Only kept has code
        // ORG together with user store-1.
        query.setStoreId("store-1");
        assertEquals(singletonList(kept.getId()), ids(goodsConfigRepos.findAll(new GoodsConfigSpecification(query))));

        query = new GoodsConfigQuery();
        // The sku and id filters combine. The id list allows both rows, but only otherStore has
        // sku s2.
        query.setSkus(singletonList("s2"));
        query.setIds(asList(otherStore.getId(), kept.getId()));
        assertEquals(singletonList(otherStore.getId()), ids(goodsConfigRepos.findAll(new GoodsConfigSpecification(query))));
    }

    @Test
    public void specificationWithNoFilterKeepsEveryLiveRow() {
        GoodsConfig live = config("g1", "s1", "ORG", "u1", true);
        // A row with isUp false still counts as live. Only the delete flag removes a row from the
        // unfiltered result.
        GoodsConfig down = config("g2", "s2", "ORG", "u1", false);
        GoodsConfig deleted = config("g3", "s3", "ORG", "u1", true);
        deleted.setIsDelete(true);
        goodsConfigRepos.saveAndFlush(deleted);

        List<String> found = ids(goodsConfigRepos.findAll(new GoodsConfigSpecification(new GoodsConfigQuery())));
        // The rows are compared as sets because the query fixes no order. The size check then
        // rules out a row returned twice.
        assertEquals(new HashSet<>(asList(live.getId(), down.getId())), new HashSet<>(found));
        assertEquals(2, found.size());
    }

    @Test
    public void takesDownPutsUpAndSoftDeletesOneUsersRows() {
        config("g1", "s1", "ORG", "u1", true);
        config("g1", "s1", "ORG", "u2", true);
        List<String> skus = singletonList("s1");

        // Taking down u1's row turns 2 into 1. Putting it up again gives 2, and the manual
        // take-down brings it back to 1.
        goodsConfigRepos.tokenOffMallGoods(skus, "u1", "ORG");
        assertEquals(1, (int) goodsConfigRepos.countUpSku("s1", "ORG"));
        goodsConfigRepos.artificialPutWayMallOrganizationGoods(skus, "u1", "ORG");
        assertEquals(2, (int) goodsConfigRepos.countUpSku("s1", "ORG"));
        goodsConfigRepos.artificialDownMallOrganizationGoods(skus, "u1", "ORG");
        assertEquals(1, (int) goodsConfigRepos.countUpSku("s1", "ORG"));

        // The soft delete of u2's row also clears its up flag, so the count falls from 1 to 0. The
        // row can still be found with the delete flag true.
        goodsConfigRepos.deleteGoodsConfig(skus, "u2", "ORG");
        assertEquals(0, (int) goodsConfigRepos.countUpSku("s1", "ORG"));
        GoodsConfig deleted = goodsConfigRepos.findBySkuAndOrganizationIdAndUserIdAndIsDelete("s1", "org-1", "u2", true);
        assertFalse(deleted.getIsUp());
        // u1's row stays live, but it is down after the manual take-down.
        assertFalse(goodsConfigRepos.findBySkuAndOrganizationIdAndUserIdAndIsDelete("s1", "org-1", "u1", false).getIsUp());
    }

    @Test
    public void repricesBySku() {
        config("g1", "s1", "ORG", "u1", true);
        config("g2", "s2", "ORG", "u1", true);

        // Exactly one row changes, and s2 keeps a null price. The price is checked with compareTo
        // because 9.50 and 9.5 differ in scale under equals.
        assertEquals(1, goodsConfigRepos.updatePriceBySku("s1", new BigDecimal("9.50"), new Date()));
        assertEquals(0, new BigDecimal("9.5").compareTo(goodsConfigRepos.findBySkuAndIsDelete("s1", false).get(0).getPrice()));
        assertNull(goodsConfigRepos.findBySkuAndIsDelete("s2", false).get(0).getPrice());
    }

    @Test(expected = DataIntegrityViolationException.class)
    public void refusesASecondUpRowForOneGoodsAndUser() {
        // The exception may come from any of these inserts. Only the first and third share goods
        // g1, user u1 and an up flag of true.
        config("g1", "s1", "ORG", "u1", true);
        config("g1", "s1", "ORG", "u1", false);
        config("g1", "s2", "ORG", "u1", true);
    }

    @Test(expected = DataIntegrityViolationException.class)
    public void refusesASecondUpRowForOneSkuAndUser() {
        config("g1", "s1", "ORG", "u1", true);
        // Same sku and same user, both up, but different goods ids.
        config("g2", "s1", "ORG", "u1", true);
    }
}
