/*
 * Search categories are rows with only a generated UUID key and BaseDomain's delete flag and
 * times.
 */
package goods.model.search;

import goods.model.base.BaseDomain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * A category of search data.
 */
@Entity
@Getter
@Setter
public class SearchDataCategory extends BaseDomain {
    /**
     * Filled on persist.
     */
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
}
