/*
 * JPA entity holding one sales-price rate band for a store and organization: a price interval
 * bounded by rangeLower and rangeUpper with their comparison operators, plus either a fixed rate
 * (rateNumerator over rateDenominator) or an expression, selected by mode. The static maps pair
 * each stored code with the label offered as a choice for mode, expression variables, denominators
 * and bound operators. Identity rests on the generated UUID id, and the table is indexed on store
 * code, store id and organization id.
 */
package goods.model;

import goods.model.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * 销售价费率
 */
@Entity
@Table(name = "sales_price_rate", indexes = {@Index(name = "idx_rate_store_code", columnList = "store_code"),
        @Index(name = "idx_rate_store_id", columnList = "store_id"),
        @Index(name = "idx_rate_organization_id", columnList = "organization_id")})
public class SalesPriceRate extends BaseDomain implements Serializable {
    // Values stored in rangeLowerOpertor and rangeUpperOpertor; the maps below offer only the ">"
    // forms for the lower bound and the "<" forms for the upper bound.
    public final static String LIMIT_OPERATOR_GT = ">";        // 过滤条件操作符：大于
    public final static String LIMIT_OPERATOR_GE = ">=";       // 过滤条件操作符：大于等于
    public final static String LIMIT_OPERATOR_LT = "<";        // 过滤条件操作符：小于
    public final static String LIMIT_OPERATOR_LE = "<=";       // 过滤条件操作符：小于等于

    // Codes written to the rate_mode column; ModelMap gives their labels.
    public final static String RATE_MODE_RATE = "1"; // 模式：费率（常费率）
    public final static String RATE_MODE_EXPRESSION = "2"; // 模式：表达式

    // Variable names that may appear in the expression text; ExpressionMap maps each one to its
    // label.
    public final static String EXPRESSION_MARKET_PRICE = "MarketPrice";  // 表达式中的变量：市场价
    public final static String EXPRESSION_COST_PRICE = "CostPrice";   // 表达式中的变量：协议价
    public final static String EXPRESSION_SALES_PRICE = "SalesPrice";  // 表达式中的变量：销售价（未处理时的销售价）

    // Filled by Hibernate's uuid2 generator on persist, so it stays null until then; 36 characters
    // fit the hyphenated UUID string.
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;

    @Column(name = "store_code", nullable = false)
    private String storeCode; // 门店编码

    @Column(name = "store_id", nullable = false)
    private String storeId; // 门店ID

    @Column(name = "organization_id",  nullable = false)
    private String organizationId; // 组织ID

    // SaleRatePriceSpecification matches a row when rangeLower <= price <= rangeUpper, using
    // inclusive comparisons whatever the stored operators are.
    @Column(name = "range_upper", nullable = false)
    private BigDecimal rangeUpper; // 区间上限（大于等于）

    @Column(name = "range_lower", nullable = false)
    private BigDecimal rangeLower; // 区间下限（小于等于）

    @Column(name = "range_upper_opertor", nullable = false)
    private String rangeUpperOpertor; // 区间上限比较符

    @Column(name = "range_lower_opertor", nullable = false)
    private String rangeLowerOpertor; // 区间下限比较符

    @Column(name = "rate_numerator", nullable = false)
    private BigDecimal rateNumerator; // 费率分子值

    // Defaults to 100, so a numerator of 15 reads as 15 percent unless the denominator is changed.
    @Column(name = "rate_denominator", nullable = false)
    private Integer rateDenominator = 100; // 费率分母

    // 以下二选一
    @Column(name = "rate_mode", nullable = false, length = 4)
    private String mode; // 费率模式：费率 | 表达式

    @Column(name = "expression", nullable = true, length = 1024)
    private String expression; // 参与运算的表达式

    @Column(name = "enabled", nullable = false)
    private boolean enabled = true; // 是否启用

    // Mapped through Hibernate's text type onto a CLOB column, so the remark length is not bounded
    // by a varchar size.
    @Column(name = "remark", columnDefinition = "clob")
    @Type(type = "text")
    private String remark; // 备注

    // LinkedHashMap keeps insertion order, so the codes come out in the order they are put; being
    // static, the map is shared by every instance and is never a column.
    @Transient
    final public static Map<String, String> ModelMap = new LinkedHashMap<String, String>() {
        {
            put(RATE_MODE_RATE, "费率");
            put(RATE_MODE_EXPRESSION, "表达式");
        }
    };

    @Transient
    final public static Map<String, String> ExpressionMap = new LinkedHashMap<String, String>() {
        {
            put(EXPRESSION_MARKET_PRICE, "市场价");
            put(EXPRESSION_COST_PRICE, "协议价");
            put(EXPRESSION_SALES_PRICE, "销售价");
        }
    };

    // Keys and values are the same strings, and only powers of ten are offered, which keeps the
    // division in getRate exact.
    @Transient
    final public static Map<String, String> RateDenominatorMap = new LinkedHashMap<String, String>() {
        {
            put("100", "100");
            put("1000", "1000");
            put("10000", "10000");
        }
    };

    // Choices for the upper bound: strictly less than, or less than or equal.
    @Transient
    final public static Map<String, String> RangeUpperOpertorMap = new LinkedHashMap<String, String>() {
        {
            put(LIMIT_OPERATOR_LT, "小于");
            put(LIMIT_OPERATOR_LE, "小于等于");
        }
    };

    // Choices for the lower bound: strictly greater than, or greater than or equal.
    @Transient
    final public static Map<String, String> RangeLowerOpertorMap = new LinkedHashMap<String, String>() {
        {
            put(LIMIT_OPERATOR_GT, "大于");
            put(LIMIT_OPERATOR_GE, "大于等于");
        }
    };

    // Equality depends only on id and the exact runtime class; two unsaved instances whose ids are
    // both null compare equal.
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SalesPriceRate s = (SalesPriceRate) o;
        return (id != null) ? id.equals(s.getId()) : s.getId() == null;
    }

    // Agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
    public int hashCode() {
        return (id != null) ? id.hashCode() : 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public BigDecimal getRangeUpper() {
        return rangeUpper;
    }

    public void setRangeUpper(BigDecimal rangeUpper) {
        this.rangeUpper = rangeUpper;
    }

    public BigDecimal getRangeLower() {
        return rangeLower;
    }

    public void setRangeLower(BigDecimal rangeLower) {
        this.rangeLower = rangeLower;
    }

    public String getRangeUpperOpertor() {
        return rangeUpperOpertor;
    }

    public void setRangeUpperOpertor(String rangeUpperOpertor) {
        this.rangeUpperOpertor = rangeUpperOpertor;
    }

    public String getRangeLowerOpertor() {
        return rangeLowerOpertor;
    }

    public void setRangeLowerOpertor(String rangeLowerOpertor) {
        this.rangeLowerOpertor = rangeLowerOpertor;
    }

    // Exact division without a MathContext: numerator 15 over denominator 100 gives 0.15. A
    // quotient that does not terminate, such as 1 over 3, makes divide throw ArithmeticException;
    // a null numerator or denominator throws NullPointerException, and a zero denominator throws
    // ArithmeticException.
    public BigDecimal getRate() {
        return this.rateNumerator
                .divide(BigDecimal.valueOf(this.rateDenominator));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public BigDecimal getRateNumerator() {
        return rateNumerator;
    }

    public void setRateNumerator(BigDecimal rateNumerator) {
        this.rateNumerator = rateNumerator;
    }

    public Integer getRateDenominator() {
        return rateDenominator;
    }

    public void setRateDenominator(Integer rateDenominator) {
        this.rateDenominator = rateDenominator;
    }
}
