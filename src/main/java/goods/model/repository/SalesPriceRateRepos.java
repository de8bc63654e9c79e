/*
 * Spring Data JPA repository for SalesPriceRate rows, which hold price ranges per store and
 * organization.
 */
package goods.model.repository;

import goods.model.SalesPriceRate;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface SalesPriceRateRepos extends JpaRepository<SalesPriceRate, String>, JpaSpecificationExecutor<SalesPriceRate> {


    /**
     * Filters on the entity's enabled property; the parameter name isEnable has no effect on the
     * query.
     */
    List<SalesPriceRate> findByStoreIdAndOrganizationIdAndEnabled(String storeId, String organizationId,
                                                                  Boolean isEnable);


    SalesPriceRate findByIdAndIsDelete(String id, boolean isDelete);

    /**
     * Finds the rate whose half-open range contains an amount, so the caller passes the same
     * amount twice. For example, 100 matches a range of 100 to 200 but not 50 to 100. Overlapping
     * ranges would make this single-result query throw.
     */
    SalesPriceRate findByRangeLowerLessThanEqualAndRangeUpperGreaterThanAndStoreCodeAndOrganizationId(BigDecimal amount,
                                                                                                      BigDecimal amount1, String storeCode, String organizationId);
}
