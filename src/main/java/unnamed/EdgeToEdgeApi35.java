package unnamed;

/** SDK 35: as SDK 30. */
public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
