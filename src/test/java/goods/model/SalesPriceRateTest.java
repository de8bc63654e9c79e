/*
 * Exercises the sales price rate repository, its price-range specification, and the temp price
 * repository. The rate helper saves a rate for one store code with a lower bound marked
 * greater-or-equal, an upper bound marked less-than, and a numerator of 15. ratesFor runs the
 * specification for a store code and a price under organization org. The tests set one rate per
 * store, or two adjacent ranges, and check which rate a given price selects.
 */
package goods.model;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import goods.RepositoryTestSupport;
import goods.model.Specification.SaleRatePriceSpecification;
import goods.model.Specification.querydto.SaleRateQueryModelDto;
import goods.model.repository.SalesPriceRateRepos;
import goods.model.repository.SalesPriceTempRepos;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SalesPriceRateTest extends RepositoryTestSupport {

    @Autowired
    private SalesPriceRateRepos salesPriceRateRepos;
    @Autowired
    private SalesPriceTempRepos salesPriceTempRepos;

    private SalesPriceRate rate(String storeCode, String lower, String upper) {
        SalesPriceRate rate = new SalesPriceRate();
        rate.setStoreCode(storeCode);
        // The store id is derived from the code, so store A gets store-A.
        rate.setStoreId("store-" + storeCode);
        rate.setOrganizationId("org");
        rate.setRangeLower(new BigDecimal(lower));
        rate.setRangeUpper(new BigDecimal(upper));
        rate.setRangeLowerOpertor(SalesPriceRate.LIMIT_OPERATOR_GE);
        rate.setRangeUpperOpertor(SalesPriceRate.LIMIT_OPERATOR_LT);
        rate.setRateNumerator(new BigDecimal("15"));
        rate.setMode(SalesPriceRate.RATE_MODE_RATE);
        return salesPriceRateRepos.save(rate);
    }

    private List<SalesPriceRate> ratesFor(String storeCode, String price) {
        // The price is passed twice: into the query object and as a separate argument to the
        // specification.
        SaleRateQueryModelDto query = new SaleRateQueryModelDto(new BigDecimal(price), storeCode, "org");
        return salesPriceRateRepos.findAll(new SaleRatePriceSpecification(query, new BigDecimal(price)));
    }

    @Test
    public void specificationMatchesAPriceInsideAStoresRangeBoundsIncluded() {
        SalesPriceRate rate = rate("A", "100", "200");
        // Store B's range covers every price tried, so it can only be excluded by the store code
        // filter.
        rate("B", "0", "1000");

        List<SalesPriceRate> inside = ratesFor("A", "150");
        assertEquals(singletonList(rate.getId()), ids(inside));
        // Through the specification both bounds match, 100 and 200 alike, even though the helper
        // marks the upper bound less-than. 200.01 lies outside.
        assertEquals(singletonList(rate.getId()), ids(ratesFor("A", "100")));
        assertEquals(singletonList(rate.getId()), ids(ratesFor("A", "200")));
        assertTrue(ratesFor("A", "200.01").isEmpty());
        // The test expects getRate to turn the numerator 15 into 0.15 when no denominator has been
        // set.
        assertEquals(0, new BigDecimal("0.15").compareTo(inside.get(0).getRate()));
    }

    @Test
    public void finderMatchesAHalfOpenRange() {
        // The two ranges share the bound 100. The finder treats the lower bound as inclusive and
        // the upper as exclusive, so 100 belongs to the second range only.
        rate("A", "50", "100");
        SalesPriceRate upper = rate("A", "100", "200");

        BigDecimal price = new BigDecimal("100");
        assertEquals(upper.getId(), salesPriceRateRepos
                .findByRangeLowerLessThanEqualAndRangeUpperGreaterThanAndStoreCodeAndOrganizationId(price, price, "A", "org").getId());
    }

    @Test(expected = ArithmeticException.class)
    public void rateWhoseQuotientDoesNotEndThrows() {
        SalesPriceRate rate = new SalesPriceRate();
        rate.setRateNumerator(BigDecimal.ONE);
        rate.setRateDenominator(3);
        // 1 divided by 3 has no finite decimal expansion, and the test expects getRate to throw
        // ArithmeticException for it.
        rate.getRate();
    }

    @Test
    public void findsTheTempPriceOfAFashionByItsDeleteFlag() {
        SalesPriceTemp temp = new SalesPriceTemp();
        temp.setStoreId("store");
        temp.setStoreCode("A");
        temp.setOrganizationId("org");
        temp.setProductFashionId("f1");
        // A deleted twin with every lookup field equal; the delete flag alone picks between the
        // two rows.
        SalesPriceTemp deleted = new SalesPriceTemp();
        deleted.setStoreId("store");
        deleted.setStoreCode("A");
        deleted.setOrganizationId("org");
        deleted.setProductFashionId("f1");
        deleted.setIsDelete(true);
        salesPriceTempRepos.save(temp);
        salesPriceTempRepos.save(deleted);

        assertEquals(temp.getId(), salesPriceTempRepos
                .findByStoreIdAndStoreCodeAndOrganizationIdAndProductFashionIdAndIsDelete("store", "A", "org", "f1", false).getId());
        assertEquals(deleted.getId(), salesPriceTempRepos
                .findByStoreIdAndStoreCodeAndOrganizationIdAndProductFashionIdAndIsDelete("store", "A", "org", "f1", true).getId());
        // No row has fashion f2, and the test expects the lookup to return null rather than throw.
        assertNull(salesPriceTempRepos
                .findByStoreIdAndStoreCodeAndOrganizationIdAndProductFashionIdAndIsDelete("store", "A", "org", "f2", false));
    }
}
