/*
 * Value holder for the cost price, market price, store code and organization id used when looking
 * up sales price rates; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package goods.model.Specification.querydto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class SaleRateQueryModelDto {

    private BigDecimal costPrice;
    private BigDecimal marketPrice;
    private String storeCode;
    private String organizationId;

    public SaleRateQueryModelDto() {
    }

    public SaleRateQueryModelDto(BigDecimal priceRate, String storeCode, String organizationId) {
        this.storeCode = storeCode;
        this.organizationId = organizationId;
    }

    public SaleRateQueryModelDto(BigDecimal costPrice, BigDecimal marketPrice, String storeCode, String organizationId) {
        this.costPrice = costPrice;
        this.marketPrice = marketPrice;
        this.storeCode = storeCode;
        this.organizationId = organizationId;
    }

}
