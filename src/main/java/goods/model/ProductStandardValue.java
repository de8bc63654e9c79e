/*
 * Standard values are rows under a generated UUID key, joined to the standard they belong to.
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
 * A value of a product standard.
 */
@Entity
@Getter
@Setter
public class ProductStandardValue extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    /**
     * Many-to-one, so one standard may have many values.
     */
    @ManyToOne
    private ProductStandard productStandard;
}
