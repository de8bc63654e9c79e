package goods.model.Specification;

import goods.model.Specification.querydto.SaleRateQueryModelDto;

import java.math.BigDecimal;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Raw Specification, so it applies to any entity with these attribute names, such as
 * SalesPriceRate.
 */
public class SaleRatePriceSpecification implements Specification {

    private SaleRateQueryModelDto saleRateQueryModelDto;
    private BigDecimal priceRate;

    public SaleRatePriceSpecification(SaleRateQueryModelDto saleRateQueryModelDto, BigDecimal priceRate) {
        this.saleRateQueryModelDto = saleRateQueryModelDto;
        this.priceRate = priceRate;
    }

    /**
     * 按组织、门店查询区间包含价格且未删除的费率
     * @param root typed query root to construct resulting predicate against
     * @param query top level query if needed, can be {@literal null}
     * @param cb criteria builder for easier {@link Predicate} creation
     * @return 组合后的查询条件
     */
    @Override
    public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
        Predicate predicate = cb.equal(root.get("organizationId"), saleRateQueryModelDto.getOrganizationId());
        predicate = cb.and(predicate, cb.equal(root.get("storeCode"), saleRateQueryModelDto.getStoreCode()));
        // Both bounds are inclusive regardless of stored operators. For example, a rate spanning 0
        // to 100 matches a price of exactly 100.
        predicate = cb.and(predicate, cb.lessThanOrEqualTo(root.get("rangeLower"), priceRate));
        predicate = cb.and(predicate, cb.greaterThanOrEqualTo(root.get("rangeUpper"), priceRate));
        predicate = cb.and(predicate, cb.equal(root.get("isDelete"), false));
        return predicate;
    }
}
