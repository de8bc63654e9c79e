package goods.model;

import goods.model.base.SeoMeta;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * A goods as one store sells it: the sku, prices, sale state and description of a product.
 */
@Entity
@Getter
@Setter
public class Goods extends SeoMeta {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String name;
    private String sku;
    private String upc;
    private String code;
    private String storeId;
    private String brandName;
    private String goodsRemarks;
    private String productFashionId;
    private Integer state;
    private BigDecimal costPrice;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
    private Long saleCount;
    @Column(columnDefinition = "clob")
    private String introduction;
    @Column(columnDefinition = "clob")
    private String param;
    // Raised by one on each change, also by the state update of GoodsRepos.
    @Version
    private Long version;
    @ManyToOne
    private Product product;

    public Goods() {
    }

    // For the constructor expression of GoodsRepos.findGoodsByIdsNat.
    public Goods(String id, String storeId, Integer state) {
        this.id = id;
        this.storeId = storeId;
        this.state = state;
    }
}
