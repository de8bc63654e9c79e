/*
 * Goods extended with lowest-price analysis data, namely the last lowest-price update time, an SKU
 * list and a parent product id, with accessors generated by Lombok.
 */
package goods.model.vo;

import goods.model.Goods;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 商品的最低价分析
 */
@Data
public class GoodsModelVo extends Goods {

    private Date lastUpdateLowest;//最后一次最低价更新时间

    private List<String> skus;

    private String  productId;//父级商品的id
}
