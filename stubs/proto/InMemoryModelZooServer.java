/*
 * Stand-in for the model zoo server that the ModelZooServerGrpc stubs call, which can't be had
 * here. A small in-memory server for the tests and the README's example, not part of the library:
 * repos hold models, a model holds bytes, and an unknown repo or model is answered with NOT_FOUND.
 */
package proto;

import com.google.protobuf.ByteString;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class InMemoryModelZooServer extends ModelZooServerGrpc.ModelZooServerImplBase {

  /** Largest chunk that downloadModel sends; larger content goes back in several chunks. */
  static final int CHUNK_SIZE = 64 * 1024;

  private final Map<String, Map<String, ByteString>> repos = new ConcurrentSkipListMap<>();

  @Override
  public void listModelRepos(Modelzooserver.ListModelRequest request,
      StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
    reply(responseObserver,
        Modelzooserver.ListModelRepoResponse.newBuilder().addAllRepos(repos.keySet()).build());
  }

  @Override
  public void listModels(Modelzooserver.ListModelRequest request,
      StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
    Map<String, ByteString> models = repo(request.getRepo(), responseObserver);
    if (models != null) {
      reply(responseObserver,
          Modelzooserver.ListModelResponse.newBuilder().addAllModels(models.keySet()).build());
    }
  }

  @Override
  public StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    return new StreamObserver<Modelzooserver.ReleaseModelRepoRequest>() {
      private final List<String> released = new ArrayList<>();

      @Override public void onNext(Modelzooserver.ReleaseModelRepoRequest request) {
        repos.putIfAbsent(request.getRepo(), new ConcurrentSkipListMap<>());
        released.add(request.getRepo());
      }

      @Override public void onError(Throwable t) {}

      @Override public void onCompleted() {
        reply(responseObserver, message("released repos " + released));
      }
    };
  }

  @Override
  public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    if (repos.remove(request.getRepo()) == null) {
      notFound(responseObserver, "repo " + request.getRepo());
    } else {
      reply(responseObserver, message("dropped repo " + request.getRepo()));
    }
  }

  @Override
  public StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    return new StreamObserver<Modelzooserver.ReleaseModelLocalRequest>() {
      private String repo = "";
      private String model = "";
      private ByteString content = ByteString.EMPTY;

      @Override public void onNext(Modelzooserver.ReleaseModelLocalRequest chunk) {
        repo = chunk.getRepo();
        model = chunk.getModel();
        content = content.concat(chunk.getContent());
      }

      @Override public void onError(Throwable t) {}

      @Override public void onCompleted() {
        release(repo, model, content, responseObserver);
      }
    };
  }

  @Override
  public void releaseModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    release(request.getRepo(), request.getModel(), request.getContent(), responseObserver);
  }

  @Override
  public void dropModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    Map<String, ByteString> models = repo(request.getRepo(), responseObserver);
    if (models == null) {
      return;
    }
    String name = request.getRepo() + "/" + request.getModel();
    if (models.remove(request.getModel()) == null) {
      notFound(responseObserver, "model " + name);
    } else {
      reply(responseObserver, message("dropped model " + name));
    }
  }

  @Override
  public void downloadModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
    ByteString content = model(request, responseObserver);
    if (content == null) {
      return;
    }
    for (int start = 0; start < content.size(); start += CHUNK_SIZE) {
      responseObserver.onNext(Modelzooserver.DownloadModelResponse.newBuilder()
          .setContent(content.substring(start, Math.min(content.size(), start + CHUNK_SIZE)))
          .build());
    }
    responseObserver.onCompleted();
  }

  @Override
  public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
    ByteString content = model(request, responseObserver);
    if (content != null) {
      reply(responseObserver, Modelzooserver.GetModelMetaResponse.newBuilder()
          .setRepo(request.getRepo()).setModel(request.getModel()).setSize(content.size()).build());
    }
  }

  private void release(String repo, String model, ByteString content,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    Map<String, ByteString> models = repo(repo, responseObserver);
    if (models != null) {
      models.put(model, content);
      reply(responseObserver,
          message("released model " + repo + "/" + model + ", " + content.size() + " bytes"));
    }
  }

  /** The models of repo {@code name}, or null once the call is answered with NOT_FOUND. */
  private Map<String, ByteString> repo(String name, StreamObserver<?> responseObserver) {
    Map<String, ByteString> models = repos.get(name);
    if (models == null) {
      notFound(responseObserver, "repo " + name);
    }
    return models;
  }

  /** The requested model's content, or null once the call is answered with NOT_FOUND. */
  private ByteString model(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<?> responseObserver) {
    Map<String, ByteString> models = repo(request.getRepo(), responseObserver);
    if (models == null) {
      return null;
    }
    ByteString content = models.get(request.getModel());
    if (content == null) {
      notFound(responseObserver, "model " + request.getRepo() + "/" + request.getModel());
    }
    return content;
  }

  private static void notFound(StreamObserver<?> responseObserver, String what) {
    responseObserver.onError(Status.NOT_FOUND.withDescription(what + " not found").asRuntimeException());
  }

  private static Modelzooserver.ReleaseResponse message(String text) {
    return Modelzooserver.ReleaseResponse.newBuilder().setMessage(text).build();
  }

  private static <T> void reply(StreamObserver<T> responseObserver, T response) {
    responseObserver.onNext(response);
    responseObserver.onCompleted();
  }
}
