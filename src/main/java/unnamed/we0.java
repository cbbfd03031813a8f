package unnamed;

/** SDK 35: as SDK 30. */
public class we0 extends ve0 {
}
