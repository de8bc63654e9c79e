/*
 * Pools are rows keyed by a generated UUID string, each holding a pool number and its store's id.
 */
package goods.model;

import goods.model.base.BaseDomain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * A numbered pool of products of a store.
 */
@Entity
@Getter
@Setter
public class ProductPool extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    /**
     * Held as text, so pool numbers sort and compare as strings.
     */
    private String poolNum;
    private String storeId;
}
