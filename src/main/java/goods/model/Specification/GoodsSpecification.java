/*
 * Specification for Goods that keeps rows not flagged isDelete and, when a lower bound is
 * supplied, only those whose lastUpdated is at or after it.
 */
package goods.model.Specification;

import goods.model.Goods;
import goods.model.vo.GoodsModelVo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class GoodsSpecification  implements Specification<Goods> {

    /**
     * Must be non-null when toPredicate runs, since its getter is called unconditionally.
     */
    GoodsModelVo goodsExample;

    public GoodsSpecification(GoodsModelVo goodsExample) {
        //传入示例对象
        this.goodsExample = goodsExample;
    }

    /**
     * 查询未删除且在指定时间之后更新过的商品
     * @param root  查询目标对象
     * @param criteriaQuery 定义查询返回的字段信息
     * @param criteriaBuilder 构建查询的predicate
     * @return 组合后的查询条件
     */
    @Override
    public Predicate toPredicate(Root<Goods> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        // 默认查询条件
        Predicate predicate = criteriaBuilder.equal(root.get("isDelete"), false);
        predicates.add(predicate);

        // A null bound adds no filter, returning all non-deleted goods; the comparison is
        // inclusive, so a row updated exactly at the bound matches.
        if (goodsExample.getLastUpdateLowest() != null){
            predicates.add(criteriaBuilder.greaterThanOrEqualTo(root.get("lastUpdated"), goodsExample.getLastUpdateLowest()));
        }

        return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
    }
}
