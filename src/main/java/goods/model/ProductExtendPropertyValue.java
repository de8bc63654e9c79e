/*
 * Property values are rows keyed by a generated UUID string and joined to the property they belong
 * to.
 */
package goods.model;

import goods.model.base.BaseDomain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * The value of an extended property.
 */
@Entity
@Getter
@Setter
public class ProductExtendPropertyValue extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    /**
     * Many-to-one, so several values may share one property.
     */
    @ManyToOne
    private ProductExtendProperty productExtendProperty;
}
