/*
 * Spring Data JPA repository for SalesPriceTemp rows, found by store, organization and fashion.
 */
package goods.model.repository;

import goods.model.SalesPriceTemp;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SalesPriceTempRepos extends JpaRepository<SalesPriceTemp, String> {

    /**
     * All five fields must match; the query returns null when no row exists and throws if the
     * combination is duplicated.
     */
    SalesPriceTemp  findByStoreIdAndStoreCodeAndOrganizationIdAndProductFashionIdAndIsDelete(String storeId, String storeCode,
                                                                                  String organizationId, String productFashionId,Boolean isDelete);
}
