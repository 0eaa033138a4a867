// Stand-in for the app's backend, for tests and local runs: the pictures under /uploads/.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * GET /uploads/{folder}/{name} and /uploads/{folder}/{size}/{name} (the app's sized pictures): the
 * file uploaded as folder/name (a user's or a shoe's picture), else, for a picture that seed.json
 * names, a placeholder PNG of one solid colour per folder; anything else is a 404.
 */
final class UploadApi {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 120;

    private UploadApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/uploads/{folder}/{name}", UploadApi::file);
        server.route("GET", "/uploads/{folder}/{size}/{name}", UploadApi::file);
    }

    private static Reply file(Req req) throws IOException {
        String folder = req.pathParams.get("folder");
        String name = req.pathParams.get("name");
        byte[] bytes = req.store.uploads.get(folder + "/" + name);
        if (bytes != null) {
            return new Reply(200, "image/jpeg", bytes);
        }
        if (!req.store.pictures.contains(name)) {
            throw new ApiError(404, "Not found");
        }
        return new Reply(200, "image/png", placeholder(folder));
    }

    /** A solid picture in a colour that the folder's name picks. */
    private static byte[] placeholder(String folder) throws IOException {
        int[] pixels = new int[WIDTH * HEIGHT];
        Arrays.fill(pixels, Color.HSBtoRGB((folder.hashCode() & 0xff) / 256f, 0.5f, 0.8f));
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, WIDTH, HEIGHT, pixels, 0, WIDTH);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
