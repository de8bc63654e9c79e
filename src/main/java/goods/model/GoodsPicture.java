/*
 * Pictures are rows keyed by a generated UUID string and joined to their goods.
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
 * A picture of a goods; show index 0 is the main one.
 */
@Entity
@Getter
@Setter
public class GoodsPicture extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private Integer showIndex;
    /**
     * Many-to-one, so one goods may own several pictures, told apart by show index.
     */
    @ManyToOne
    private Goods goods;
}
