/*
 * Spring Data repository for GoodsTemp keyed by String, with only the inherited CRUD and paging
 * methods.
 */
package goods.model.repository;

import goods.model.log.GoodsTemp;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GoodsTempRepos extends JpaRepository<GoodsTemp,String> {
}
