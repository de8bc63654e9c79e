/*
 * Messages are rows keyed by a generated UUID string, each holding the queue name, a state and a
 * fail count.
 */
package goods.model.mq;

import goods.model.base.BaseDomain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

/**
 * A queued message with its state and the number of failed tries.
 */
@Entity
@Getter
@Setter
public class JdMqMessage extends BaseDomain {
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    @Column(length = 36)
    private String id;
    private String queueName;
    /**
     * Boxed Integer fields, so state and failCount are null until set.
     */
    private Integer state;
    private Integer failCount;
}
