/*
 * Spring Data JPA repository for ProductExtendPropertyValue rows, looked up through the property
 * entity they belong to.
 */
package goods.model.repository;

import goods.model.ProductExtendProperty;
import goods.model.ProductExtendPropertyValue;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProductExtendPropertyValueRepos extends JpaRepository<ProductExtendPropertyValue, String> {

    /**
     * Returns a single value; a property with more than one value row makes this call throw.
     */
    ProductExtendPropertyValue findByProductExtendProperty(ProductExtendProperty productExtendProperty);

}
