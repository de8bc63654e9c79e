/*
 * Spring Data JPA repository for ProductPoolSku rows, found by SKU within one store among rows
 * with the given delete flag.
 */
package goods.model.repository;

import goods.model.ProductPoolSku;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProductPoolSkuRepos extends JpaRepository<ProductPoolSku, String>, JpaSpecificationExecutor<ProductPoolSku> {
	/**
	 * Single-result query: returns null when nothing matches and throws when the SKU appears more
	 * than once.
	 */
	ProductPoolSku findBySkuAndStoreIdAndIsDelete(String sku,String storeId,boolean isDelete);
}
