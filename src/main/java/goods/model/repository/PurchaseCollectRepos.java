/*
 * Spring Data JPA repository for PurchaseCollect entities, using only the inherited CRUD and
 * Specification methods.
 */
package goods.model.repository;

import goods.model.PurchaseCollect;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PurchaseCollectRepos extends JpaRepository<PurchaseCollect, String>, JpaSpecificationExecutor<PurchaseCollect> {


}
