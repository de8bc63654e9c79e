/*
 * Spring Data JPA repository for ProductFashionSpecification rows, with a lookup by fashion id and
 * a bulk JPQL delete that removes a row outright.
 */
package goods.model.repository;

import goods.model.ProductFashionSpecification;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

public interface ProductFashionSpecificationRepos extends JpaRepository<ProductFashionSpecification, String> {

    List<ProductFashionSpecification> findByProductFashionId(String id);

    /**
     * The bulk JPQL delete removes the row by entity identity, bypassing JPA cascade and lifecycle
     * callbacks that EntityManager.remove would trigger.
     */
    @Transactional
    @Modifying
    @Query("delete from ProductFashionSpecification p where p = ?1")
    void deleteByPhysical(ProductFashionSpecification c);



}
