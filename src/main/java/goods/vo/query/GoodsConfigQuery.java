package goods.vo.query;

import java.util.List;

import lombok.Data;

/**
 * Filters of GoodsConfigSpecification; a filter left empty is not applied.
 */
@Data
public class GoodsConfigQuery {

    private List<String> ids;
    private List<String> skus;
    private String organizationCode;
    private String storeId;
}
