/*
 * Spring Data JPA Specification that turns a GoodsConfigQuery into one AND-ed predicate over
 * GoodsConfig. Rows flagged isDelete are always excluded, and the id list, sku list, organization
 * code and store id each add a filter only when present.
 */
package goods.model.Specification;

import goods.model.GoodsConfig;
import goods.vo.query.GoodsConfigQuery;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 商品配置动态查询条件
 */
public class GoodsConfigSpecification implements Specification<GoodsConfig> {


    /**
     * Read on every toPredicate call, so it must be non-null by then or the first getter call
     * throws NullPointerException.
     */
    GoodsConfigQuery goodsConfigQuery;

    public GoodsConfigSpecification(GoodsConfigQuery goodsConfigQuery) {
        this.goodsConfigQuery = goodsConfigQuery;
    }

    /**
     * 根据id、sku、组织编码、门店id组合查询未删除的商品配置
     * @param root  查询目标对象
     * @param criteriaQuery 定义查询返回的字段信息
     * @param criteriaBuilder 构建查询的predicate
     * @return 组合后的查询条件
     */
    @Override
    public Predicate toPredicate(Root<GoodsConfig> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        // 默认查询条件
        Predicate predicate = criteriaBuilder.equal(root.get("isDelete"), false);
        // This predicate is added unconditionally, so even an empty query yields "isDelete =
        // false".
        predicates.add(predicate);

        // 根据商品id批量查询
        if (!CollectionUtils.isEmpty(goodsConfigQuery.getIds())) {
            // Null or empty lists are skipped, so no IN clause is built with an empty list.
            predicates.add(root.get("id").in(goodsConfigQuery.getIds()));
        }

        // 根据商品sku批量查询
        if (!CollectionUtils.isEmpty(goodsConfigQuery.getSkus())) {
            predicates.add(root.get("sku").in(goodsConfigQuery.getSkus()));
        }

        // 根据组织编码
        if (StringUtils.hasLength(goodsConfigQuery.getOrganizationCode())){
            // hasLength treats both null and "" as absent, so an empty code adds no filter.
            predicates.add(criteriaBuilder.equal(root.get("organizationCode"), goodsConfigQuery.getOrganizationCode()));
        }

        // 根据门店id过滤
        if (StringUtils.hasLength(goodsConfigQuery.getStoreId())){
            // The store id from the query is compared against the entity's userId attribute.
            predicates.add(criteriaBuilder.equal(root.get("userId"), goodsConfigQuery.getStoreId()));
        }
        // With ids [a, b] and nothing else set, the result is "isDelete = false AND id IN (a, b)".
        return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
    }
}
