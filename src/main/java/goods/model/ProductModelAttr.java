/*
 * Model attributes are rows keyed by a generated UUID string, each with a code and a join to its
 * product model.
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
 * An attribute of a product model.
 */
@Entity
@Getter
@Setter
public class ProductModelAttr extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String code;
    /**
     * Many-to-one: one model may own several attributes.
     */
    @ManyToOne
    private ProductModel productModel;
}
