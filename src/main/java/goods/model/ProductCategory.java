/*
 * Categories form a tree through a self join to the parent and are keyed by generated UUID
 * strings; the repositories walk the tree by layer, source and display order.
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
 * A category of the catalogue tree; the root layer has no parent.
 */
@Entity
@Getter
@Setter
public class ProductCategory extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String name;
    private String sourceCode;
    private String path;
    private String categorySource;
    private String categoryType;
    private Integer code;
    /**
     * Depth in the tree: the tests use 1 for a root, 2 for its children and 3 below that, and the
     * finders filter on it with less-than-or-equal.
     */
    private Integer layerIndex;
    private Integer showIndex;
    private Integer state;
    @ManyToOne
    private ProductCategory parent;
}
